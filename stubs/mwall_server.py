#!/usr/bin/env python3
"""Stand-in for the wall's API server (applet.service.example), which cannot be had:
computes every answer from catalogue.json.

Usage: python3 stubs/mwall_server.py [--port N]   (default 0 = pick a free port)
Binds 127.0.0.1 only; the first stdout line is "listening on 127.0.0.1:PORT".

POST (any path) with an encoded JSON body: methods "list.get", "appinfo.get", "event".
GET /img/<name>.png  solid-colour PNG generated from the catalogue's image table.
GET /apk/<pack>.apk  deterministic bytes of the app's apk_size; honours "Range: bytes=N-".
State (events, credits) lives in memory only and is lost when the process ends.
"""
import argparse
import base64
import json
import os
import struct
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PAGE_SIZE = 5
KEY = "STUabcdDEFstABCZhijKLMNgQRY789!.PHIJklmOr2345601uvwxyzGVWXefnopq"
STD = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
TO_KEY = str.maketrans(STD, KEY)
FROM_KEY = str.maketrans(KEY, STD)

REASONS = {"201": "请求格式错误", "301": "无效页数", "302": "最后一页",
           "501": "此用户已返过点", "602": "积分墙内无此应用"}


def encode(text):
    raw = base64.b64encode(zlib.compress(text.encode("utf-8"))).decode("ascii")
    return raw.translate(TO_KEY)


def decode(text):
    raw = base64.b64decode(text.strip().translate(FROM_KEY), validate=True)
    return zlib.decompress(raw).decode("utf-8")


class ApiError(Exception):
    def __init__(self, code, debug):
        super().__init__(debug)
        self.code, self.debug = code, debug


def size_text(n):
    if n >= 1024 * 1024:
        return "%.1fM" % (n / (1024 * 1024))
    return "%dK" % max(1, round(n / 1024))


def png_bytes(w, h, color):
    """A solid w x h RGB PNG of colour '#RRGGBB'."""
    rgb = bytes.fromhex(color.lstrip("#"))
    row = b"\x00" + rgb * w                      # filter type 0 + pixels
    idat = zlib.compress(row * h, 9)

    def chunk(kind, data):
        body = kind + data
        return struct.pack(">I", len(data)) + body + struct.pack(">I", zlib.crc32(body))

    ihdr = struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", ihdr)
            + chunk(b"IDAT", idat) + chunk(b"IEND", b""))


def apk_byte_source(pack, start, end):
    """Bytes start..end-1 of the fake APK: byte i = (i * 31 + len(pack)) % 251."""
    k = len(pack)
    return bytes((i * 31 + k) % 251 for i in range(start, end))


class Wall:
    """Catalogue plus in-memory per-user state; all replies are computed here."""

    def __init__(self, catalogue):
        self.top = catalogue["top"]
        self.apps = catalogue["apps"]
        self.by_pack = {a["pack"]: a for a in self.apps}
        self.images = catalogue["images"]
        self.lock = threading.Lock()
        self.events = {}        # user -> [(action, pack), ...]
        self.credited = set()   # (user, pack)
        self.downloads = {}     # pack -> number of "0" events

    def app_item(self, app, user, host):
        with self.lock:
            installed = (user, app["pack"]) in self.credited
            downs = app["downnum"] + self.downloads.get(app["pack"], 0)
        return {
            "id": str(app["id"]), "title": app["title"], "message": app["message"],
            "icon": "http://%s/img/%s.png" % (host, app["icon"]),
            "download": "http://%s/apk/%s.apk" % (host, app["pack"]),
            "downnum": str(downs), "worth": app["worth"],
            "install": "1" if installed else "0", "pack": app["pack"],
            "size": size_text(app["apk_size"]), "ver": app["ver"],
            "images": ["http://%s/img/%s.png" % (host, n) for n in app["images"]],
            "code": int(app["code"]), "unit": app["unit"],
        }

    def find(self, pack):
        app = self.by_pack.get(pack)
        if app is None:
            raise ApiError("602", "unknown pack %r" % pack)
        return app

    def handle(self, req, host):
        if not isinstance(req, dict):
            raise ApiError("201", "request is not a JSON object")
        acc = req.get("acc") or {}
        user = acc.get("userid") or acc.get("uuid") or ""
        param = req.get("param") or {}
        method = req.get("method")
        if method == "list.get":
            return self.list_get(req, param, user, host)
        if method == "appinfo.get":
            return {"data": self.app_item(self.find(param.get("pack")), user, host)}
        if method == "event":
            return {"data": self.event(param, user)}
        raise ApiError("201", "unknown method %r" % method)

    def list_get(self, req, param, user, host):
        try:
            page = int(str(param.get("pagenum", "")).strip())
        except ValueError:
            raise ApiError("301", "pagenum not a number")
        pages = (len(self.apps) + PAGE_SIZE - 1) // PAGE_SIZE
        if page < 1:
            raise ApiError("301", "page %d < 1" % page)
        if page > pages:
            raise ApiError("302", "page %d > last page %d" % (page, pages))
        chunk = self.apps[(page - 1) * PAGE_SIZE: page * PAGE_SIZE]
        reply = {"data": {"pagenum": str(page),
                          "list": [self.app_item(a, user, host) for a in chunk]}}
        client_ver = str((req.get("top") or {}).get("ver", "0"))
        if client_ver != str(self.top["ver"]):
            reply["top"] = {"ver": str(self.top["ver"]), "list": [
                {"title": t["title"], "icon": "http://%s/img/%s.png" % (host, t["icon"]),
                 "type": t["type"], "typevalue": t["typevalue"]} for t in self.top["list"]]}
        return reply

    def event(self, param, user):
        action, pack = str(param.get("action", "")), param.get("pack")
        self.find(pack)
        if action not in ("0", "1", "2"):
            raise ApiError("201", "unknown action %r" % action)
        with self.lock:
            self.events.setdefault(user, []).append((action, pack))
            if action == "0":
                self.downloads[pack] = self.downloads.get(pack, 0) + 1
            if action == "2":
                if (user, pack) in self.credited:
                    raise ApiError("501", "user %r already credited for %s" % (user, pack))
                self.credited.add((user, pack))
        return {"action": action, "pack": pack}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    wall = None  # set in main()

    def log_message(self, fmt, *args):
        pass

    def host(self):
        return self.headers.get("Host") or "%s:%d" % self.server.server_address[:2]

    def send(self, status, body, ctype, extra=None):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for k, v in (extra or {}).items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(body)

    def read_body(self):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            data = b""
            while True:
                n = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if n == 0:
                    self.rfile.readline()
                    return data
                data += self.rfile.read(n)
                self.rfile.readline()
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def do_POST(self):
        raw = self.read_body()
        try:
            try:
                req = json.loads(decode(raw.decode("ascii")))
            except Exception as e:
                raise ApiError("201", "undecodable body: %s" % type(e).__name__)
            reply = self.wall.handle(req, self.host())
        except ApiError as e:
            reply = {"error": {"code": e.code, "reason": REASONS[e.code], "debug": e.debug}}
        body = encode(json.dumps(reply, ensure_ascii=False)).encode("ascii")
        self.send(200, body, "text/plain; charset=utf-8")

    def do_GET(self):
        path = self.path.split("?", 1)[0]
        try:
            if path.startswith("/img/") and path.endswith(".png"):
                img = self.wall.images.get(path[5:-4])
                if img:
                    return self.send(200, png_bytes(img["w"], img["h"], img["color"]), "image/png")
            elif path.startswith("/apk/") and path.endswith(".apk"):
                app = self.wall.by_pack.get(path[5:-4])
                if app:
                    return self.send_apk(app["pack"], int(app["apk_size"]))
            self.send(404, b"not found\n", "text/plain; charset=utf-8")
        except (BrokenPipeError, ConnectionResetError):
            self.close_connection = True

    def send_apk(self, pack, size):
        start, rng = 0, self.headers.get("Range")   # header lookup is case-insensitive
        if rng and rng.strip().lower().startswith("bytes="):
            try:
                start = int(rng.strip()[6:].split("-", 1)[0])
            except ValueError:
                start, rng = 0, None
        else:
            rng = None
        if rng and start >= size:
            return self.send(416, b"", "text/plain",
                             {"Content-Range": "bytes */%d" % size})
        self.send_response(206 if rng else 200)
        self.send_header("Content-Type", "application/vnd.android.package-archive")
        self.send_header("Content-Length", str(size - start))
        if rng:
            self.send_header("Content-Range", "bytes %d-%d/%d" % (start, size - 1, size))
        self.end_headers()
        for pos in range(start, size, 16384):
            self.wfile.write(apk_byte_source(pack, pos, min(pos + 16384, size)))


def main():
    ap = argparse.ArgumentParser(description="mwall API stand-in")
    ap.add_argument("--port", type=int, default=0)
    ap.add_argument("--catalogue", default=os.path.join(
        os.path.dirname(os.path.abspath(__file__)), "catalogue.json"))
    args = ap.parse_args()
    with open(args.catalogue, encoding="utf-8") as f:
        Handler.wall = Wall(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    print("listening on 127.0.0.1:%d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
